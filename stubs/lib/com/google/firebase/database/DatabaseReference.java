// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry
// serves: a path in the on-device JSON tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** A path below this one; "a/b" goes two levels down. An empty name is a key of its own. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        int before = childPath.size();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) childPath.add(segment);
        }
        if (childPath.size() == before) childPath.add(pathString);
        return new DatabaseReference(database, childPath);
    }

    /** Stores the object (converted to JSON by its fields) at this path, replacing what was there. */
    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }

    @Override
    public String toString() {
        return "/" + android.text.TextUtils.join("/", path);
    }
}
