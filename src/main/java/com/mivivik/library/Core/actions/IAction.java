package com.mivivik.library.Core.actions;

import android.view.View;

import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Utility.Log;

import org.json.JSONObject;

/**
 * klasa opakowująca akcję, istnieje w niej wewnętrznych klas opakowywujących akcję
 * zazwyczaj obiekty tych klas nie są dostępne przy używaniu elementów
 */
public abstract class IAction {
    /**
     * Pusta akcja, jej zadaniem jest zgłasza akcje główną
     */
    public static final IAction EMPTY = new IAction() {
        @Override
        public void performAction(View view, ActionWrapper action) {
            Log.i("IAction", "Empty - checking parent action");

            if (action == null || action.getModule() == null || action.getModule().action == null)
                return;

            if (this == action.getModule().action)
                return;

            action.getModule().action.performAction(view, action);
        }
    };
    /**
     * Akcja TODO - jej zadaniem jest głośno reagować na brak implementacji
     */
    public static final IAction TODO = new IAction() {
        @Override
        public void performAction(View view, ActionWrapper action) {
            Log.e("Yey you clicked on " + view + " yet it had no effect.\n HEY PROGRAMMER did you forget to implement my action, how could you");
        }
    };
    protected ActionType type;
    protected String rawJson;

    public String getRawJson() {
        return rawJson;
    }

    protected IAction() {
    }

    /**
     * tworzy domyslna akcję
     */
    protected IAction(int type) {
        this();
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", type);
        } catch (Exception e) {
        }
        rawJson = jo.toString();
        this.type = ActionType.fromId(type);

    }

    /**
     * tworzy akcję z obiektu JSON, typ odczytuje z pola "type"
     */
    protected IAction(JSONObject jsonObject) {
        this();
        rawJson = jsonObject != null ? jsonObject.toString() : null;
        type = ActionType.fromId(jsonObject != null ? jsonObject.optInt("type", -1) : ActionType.INCORRECT.id);
    }

    /**
     * zwraca reprezentację stringową akcji
     */
    public String export() {
        return rawJson;
    }

    /**
     * Odpala akcje, jako wrapper podaje dane
     */
    public void invoke(View view, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement wrapped) {
        ActionBank.wrap(this, module, fragment, wrapped).onClick(view);
    }

    /**
     * Odpala akcje,
     */
    public void invoke(View objectView, ActionWrapper actionWrapper) {
        ActionBank.wrap(this, null, null, null).copyFrom(actionWrapper).onClick(objectView);
    }

    /**
     * Odpala akcje,
     */
    public void invoke(View view) {
        ActionBank.wrap(this, null, null, null).onClick(view);
    }

    /**
     * uruchamia akcje i nie tylko
     */
    protected abstract void performAction(View view, ActionWrapper action);

    public ActionType getType() {
        return type;
    }

}
