package com.mivivik.library.DataSources.models.internal;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ModuleModel"
)
public class ModuleModel {
    /**
     * With autoGenerate, an id of 0 on insert counts as unset and SQLite assigns the next row id,
     * so new rows leave id at its default of 0.
     */
    @PrimaryKey(autoGenerate = true)
    int id;

    int moduleId;
    int type;
    int position;
    int template;
    String extra;
    int pageId;

    public int getId() {
        return id;
    }

    public ModuleModel setId(int id) {
        this.id = id;
        return this;
    }

    public int getModuleId() {
        return moduleId;
    }

    public ModuleModel setModuleId(int moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    public int getType() {
        return type;
    }

    public ModuleModel setType(int type) {
        this.type = type;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public ModuleModel setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getTemplate() {
        return template;
    }

    public ModuleModel setTemplate(int template) {
        this.template = template;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public ModuleModel setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public int getPageId() {
        return pageId;
    }

    public ModuleModel setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }
}
