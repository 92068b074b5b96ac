/*
 * Registry of module kinds: each constant ties the numeric type from module JSON to the
 * BaseModuleInfo subclass that models it and a Polish display name. fromJson turns a JSON number
 * into a constant. getInfoClass supplies the class that BaseModuleInfo.newInstance instantiates.
 * INVALID and UNKNOWN carry no class and empty names.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Modules.MiviVikNavigation.MiviVikNavigationModule;
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductModule;
import com.mivivik.library.Modules.BenefitModule.MiviVikBenefitModule;
import com.mivivik.library.Modules.Carousel.CarouselModule;
import com.mivivik.library.Modules.CollapsibleList.CollapsibleListModule;
import com.mivivik.library.Modules.CollapsibleMenu.CollapsibleMenuModule;
import com.mivivik.library.Modules.Form.FormModule;
import com.mivivik.library.Modules.GridAlternate.GridAlternativeModule;
import com.mivivik.library.Modules.HorizontalList.HorizontalListModule;
import com.mivivik.library.Modules.LastSeenProductsModule.LastSeenProductsModule;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Modules.MultiLevelMenu.MultiLevelMenuModule;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.Modules.Picture.PictureModule;
import com.mivivik.library.Modules.Regulation.RegulationModule;
import com.mivivik.library.Modules.SearchBar.SearchBarModule;
import com.mivivik.library.Modules.Separator.SeparatorModule;
import com.mivivik.library.Modules.SingleFrame.SingleFrameModule;
import com.mivivik.library.Modules.SlideShow.SlideShowModule;
import com.mivivik.library.Modules.TabView.TabViewModule;
import com.mivivik.library.Modules.Transformer.TransformerModule;
import com.mivivik.library.Modules.VerticalList.VerticalListModule;
import com.mivivik.library.Modules.WebView.WebViewModule;

public enum ModuleType {
    NavigationBar(1, 1, "Nawigacja", NavigationModule.class),
    Menu(2, 2, "Menu", MenuModule.class),
    SearchBar(3, 3, "Pasek wyszukiwania", SearchBarModule.class),
    HorizontalList(4, 4, "Lista pozioma", HorizontalListModule.class),
    VerticalList(5, 5, "Lista pionowa", VerticalListModule.class),
    Carousel(6, 6, "Karuzela", CarouselModule.class),
    SlideShow(7, 7, "Pokaz slajdów", SlideShowModule.class),
    Grid(8, 8, "Siatka", GridAlternativeModule.class),
    SingleFrame(9, 9, "Pojedyńczy element", SingleFrameModule.class),
    CollapsibleList(10, 10, "Lista składana", CollapsibleListModule.class),
    /**
     * Numbers 11 and 12 have no constant, so fromJson maps them to INVALID.
     */
    Form(13, 13, "Formularz", FormModule.class),
    CollapsibleMenu(14, 14, "Menu", CollapsibleMenuModule.class),
    Transformer(15, 15, "Zmienny", TransformerModule.class),
    WebView(16, 16, "Podgląd strony WWW", WebViewModule.class),
    Picture(17, 17, "Obrazek", PictureModule.class),
    MultiLevelMenu(18, 18, "Wielopoziomowa lista menu", MultiLevelMenuModule.class),
    TabView(19, 19, "Tabulator", TabViewModule.class),
    News(20, 20, "Wydarzenia", NewsModule.class),
    Regulation(21, 21, "Regulamin", RegulationModule.class),
    MiviVikProduct(102, 102, "Produkt", MiviVikProductModule.class),
    LastSeenProducts(104, 104, "Historia produktów", LastSeenProductsModule.class),
    MiviVikNavigation(105, 105, "Nawigacja", MiviVikNavigationModule.class),
    MiviVikBenefit(106, 106, "Benefit", MiviVikBenefitModule.class),
    /**
     * Maps to the abstract BaseModuleInfo, so BaseModuleInfo.newInstance cannot build it and
     * returns null.
     */
    SYSTEM(777, 777, "", BaseModuleInfo.class),
    Separator(778, 778, "Separator", SeparatorModule.class),

    INVALID(-1, -1),
    UNKNOWN(-2, -2);

    /**
     * fromJson matches on jsonType. Every constant passes the same number for typeId.
     */
    public int jsonType;
    public int typeId;
    Class<? extends BaseModuleInfo> infoClass;
    String localizedName;
    /**
     * Set from the same constructor argument as localizedName, so both getters return identical
     * text.
     */
    String localizedJsonName;

    ModuleType(int type, int typeId, String typeName, Class<? extends BaseModuleInfo> infoClass) {
        this.jsonType = type;
        this.typeId = typeId;
        this.infoClass = infoClass;
        this.localizedName = typeName;
        this.localizedJsonName = typeName;
    }

    ModuleType(int type, int typeId) {
        this(type, typeId, "", null);
    }

    /**
     * Linear scan in declaration order that returns the first match, or INVALID rather than null
     * when nothing matches. For example, 6 gives Carousel and -2 gives UNKNOWN.
     */
    public static ModuleType fromJson(int type) {
        for(ModuleType moduleType: values()) {
            if(moduleType.jsonType == type) {
                return moduleType;
            }
        }

        return INVALID;
    }

    /**
     * Null for INVALID and UNKNOWN. Passing that to BaseModuleInfo.newInstance logs an exception
     * and yields null.
     */
    public Class<? extends BaseModuleInfo> getInfoClass() {
        return infoClass;
    }

    public int getJsonType() {
        return jsonType;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getLocalizedJsonName() {
        return localizedJsonName;
    }

    /**
     * Builds a new array of a fixed subset of four kinds on every call, so changes to it never
     * affect later calls.
     */
    public static ModuleType[] listTypes() {
        return new ModuleType[]{
                HorizontalList, VerticalList, Transformer, Grid
        };
    }
}
