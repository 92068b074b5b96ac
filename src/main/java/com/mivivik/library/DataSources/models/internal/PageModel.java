/*
 * Row of the PageModel table, filled and bound by PageModelDao_Impl through its package-private
 * fields. The getters turn the raw specialPage string into a SpecialPage value and test the comma
 * list in extraFlags for tags. isMainPage and isTabbedPage are built on those two checks.
 */
package com.mivivik.library.DataSources.models.internal;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.page.tag.SpecialPage;

import java.util.Arrays;

/**
 * Room entity for table PageModel: one CMS page of the schema. specialPage holds the page's tag,
 * extraFlags a comma separated list of {@link ExtraTag} tags.
 */
@Entity(tableName = "PageModel")
public class PageModel {
    /**
     * Primary key. Saving a page whose id already exists replaces the stored row instead of adding
     * a second one.
     */
    @PrimaryKey
    int id;
    int needLogin;
    @ColumnInfo(defaultValue = "\"\"")
    String specialPage = "";
    @ColumnInfo(defaultValue = "\"\"")
    String extraFlags = "";
    @ColumnInfo(defaultValue = "\"\"")
    String title = "";
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * The stored string goes through SpecialPage.from on every call. isSpecial, by contrast,
     * compares the raw string.
     */
    public SpecialPage getSpecialPage() {
        return SpecialPage.from(specialPage);
    }

    public void setSpecialPage(String specialPage) {
        this.specialPage = specialPage;
    }

    /**
     * Rows read from the database can carry a null here, so callers of hasTag never split a null.
     */
    public String getExtraFlags() {
        return extraFlags == null ? "" : extraFlags;
    }

    public void setExtraFlags(String extraFlags) {
        this.extraFlags = extraFlags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSpecial(SpecialPage page) {
        // Exact, case-sensitive match of the tag against the stored string. A null page or a
        // stored null gives false.
        return page != null && page.tag.equals(specialPage);
    }

    public boolean isMainPage() {
        return isSpecial(SpecialPage.Home);
    }

    public boolean hasTag(ExtraTag tag) {
        // The list is split on commas without trimming. A stored "a,b" holds tag "b", but "a, b"
        // does not, because its second item is " b".
        return Arrays.asList(getExtraFlags().split(",")).contains(tag.tag);
    }

    public boolean isTabbedPage() {
        return hasTag(ExtraTag.TABBED);
    }
}
