/*
 * Gson-mapped, Serializable node of a category tree that holds its children, a count and flags
 * such as active and checked. Nodes sort by their numeric position. The tree is walked in several
 * ways: getAllCategories gathers nodes with an explicit stack, findPath and findParentIn recurse
 * to find a node or its parent, and flattened streams the tree in pre-order for getActiveFlat.
 * equals and hashCode rest on level, name and id.
 */
package com.mivivik.library.Custom.filtering.model;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.verification.Conditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class CategoryFilter implements Serializable, Comparable<CategoryFilter> {

    @SerializedName("name")
    String name;

    @SerializedName("id")
    String id;

    @SerializedName("level")
    int level;

    @SerializedName("url")
    String url;

    @SerializedName("active")
    boolean active;

    @SerializedName("checked")
    boolean checked;

    @SerializedName("children")
    ArrayList<CategoryFilter> items;

    @SerializedName("expand")
    boolean expanded;

    @SerializedName("back")
    String back;

    @SerializedName("position")
    String position;

    @SerializedName("count")
    long count;

    @SerializedName("dynamic_fq")
    List<String> dynamicIds;

    @SerializedName("tree")
    String tree;

    @SerializedName("hasChildren")
    boolean hasChildren;


    public CategoryFilter() {
    }

    /**
     * A null source leaves every field at its default. Otherwise the constructor copies name, id,
     * level, url, active, checked and position, and builds a new children list from getItems,
     * which leaves out null entries; count, dynamicIds, tree, expanded, back and hasChildren keep
     * their defaults.
     */
    public CategoryFilter(CategoryFilter categoryFilter) {
        if (categoryFilter == null) return;

        this.name = categoryFilter.getName();
        this.id = categoryFilter.getId();
        this.level = categoryFilter.getLevel();
        this.url = categoryFilter.getUrl();
        this.active = categoryFilter.isActive();
        this.checked = categoryFilter.isChecked();
        this.items = new ArrayList<>(categoryFilter.getItems());
        this.position = categoryFilter.getPosition();
    }

    public CategoryFilter(CategoryFilter categoryFilter, List<CategoryFilter> items) {
        this(categoryFilter);
        // Replaces the copied children with a new list of the given items, or with an empty list
        // when items is null.
        this.items = new ArrayList<>(items == null ? new ArrayList<>() : items);
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return active;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * A null children list is first set to an empty one, and the result then leaves out any null
     * children.
     */
    public List<CategoryFilter> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }

        return Stream.of(items).filter(categoryFilter -> categoryFilter != null).toList();
    }

    public String getPosition() {
        return position;
    }

    /**
     * Returns every descendant and then this node last, or an empty list without this node when
     * there is no children list. For example, children [A, B] where A has [A1] give [B, A, A1,
     * this], because the stack pops the last child pushed first.
     */
    public List<CategoryFilter> getAllCategories() {
        if (items == null) return new ArrayList<>();
        return getAllCategories(items, new ArrayList<>());
    }

    public void setName(String name) {
        this.name = name;
    }

    private List<CategoryFilter> getAllCategories(List<CategoryFilter> categories, List<CategoryFilter> newCategories) {
        Stack<CategoryFilter> stack = new Stack<>();
        stack.addAll(categories);

        while (!stack.isEmpty()) {
            CategoryFilter curr = stack.pop();
            newCategories.add(curr);
            if (curr.getItems() != null) {
                stack.addAll(curr.getItems());
            }
        }

        newCategories.add(this);
        return newCategories;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the class, level, name and id all match; name and id must be non-null on this
        // object because their equals is called.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategoryFilter that = (CategoryFilter) o;

        if (getLevel() != that.getLevel()) return false;
        if (!getName().equals(that.getName())) return false;
        return getId().equals(that.getId());

    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal filters hash alike.
        int result = getName().hashCode();
        result = 31 * result + getId().hashCode();
        result = 31 * result + getLevel();
        return result;
    }


    /**
     * Depth-first search that returns the chain from this node down to the node whose id equals
     * catId, for example [root, shoes, boots] for the id of boots. It returns null when catId is
     * null or not found, and children are tried in list order.
     */
    public List<CategoryFilter> findPath(String catId) {
        if (catId == null) return null;
        if (catId.equals(this.id)) return Collections.singletonList(this);

        if (Conditions.notNullOrEmpty(items)) {
            for (CategoryFilter categ : items) {
                List<CategoryFilter> result = categ.findPath(catId);
                if (result != null) {
                    ArrayList<CategoryFilter> list = new ArrayList<>();
                    list.add(this);
                    list.addAll(result);
                    return list;
                }
            }
        }
        return null;
    }

    public List<String> getDynamicIds() {
        return dynamicIds;
    }

    public String getTree() {
        return tree;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    /**
     * Searches the given nodes and their descendants depth-first for a node whose children contain
     * child by equals, and returns the first such node or null.
     */
    public static CategoryFilter findParentIn(CategoryFilter child, List<CategoryFilter> list) {
        for (CategoryFilter node : list) {
            if (node.getItems() == null) continue;
            if (node.getItems().contains(child)) return node;
            CategoryFilter parent = findParentIn(child, node.getItems());
            if (parent != null) return parent;
        }
        return null;
    }

    public Stream<CategoryFilter> flattened() {
        // Pre-order stream: this node first, then each child's own flattened stream, in order.
        return Stream.concat(Stream.of(this), Stream.of(getItems()).flatMap(CategoryFilter::flattened));
    }

    public List<CategoryFilter> getActiveFlat() {
        // Keeps every active node of the whole subtree, this node included.
        return flattened().filter(CategoryFilter::isActive).toList();
    }

    @Override
    public int compareTo(CategoryFilter o) {
        // Orders by position parsed as a decimal integer, so "2" sorts before "10" although string
        // order would put it after; a null or non-numeric position makes Integer.valueOf throw.
        int i1 = Integer.valueOf(this.position);
        int i2 = Integer.valueOf(o.position);
        if (i1 < i2) {
            return -1;
        } else if (i1 > i2) {
            return 1;
        }
        return 0;
    }

}
