// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry
// serves: the JSON tree is kept on the device, in files/firebase-database.json.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseContext;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final File file;
    private final Gson gson = new Gson();
    private final Executor writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firebase-database");
        t.setDaemon(true);
        return t;
    });

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    /** One database per application files directory. */
    public static synchronized FirebaseDatabase getInstance() {
        // The instance depends only on the running application's files directory, with no
        // FirebaseApp or database URL, which Firebase requires.
        File file = new File(FirebaseContext.get().getFilesDir(), "firebase-database.json");
        if (instance == null || !instance.file.equals(file)) instance = new FirebaseDatabase(file);
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, java.util.Collections.emptyList());
    }

    /** Replaces the value at path (null removes it); written in the background. */
    Task<Void> write(List<String> path, Object value) {
        // Gson converts the object by all its fields, private ones included, while Firebase maps
        // public fields and getters and leaves out members marked @Exclude.
        JsonElement json = value == null ? null : gson.toJsonTree(value);
        // The task completes once the file is saved on the device, where Firebase's completes when
        // the server accepts the write.
        return Tasks.call(writer, () -> {
            synchronized (FirebaseDatabase.this) {
                JsonObject root = read();
                if (path.isEmpty()) {
                    root = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                } else {
                    JsonObject node = root;
                    for (String key : path.subList(0, path.size() - 1)) {
                        JsonElement child = node.get(key);
                        if (child == null || !child.isJsonObject()) {
                            child = new JsonObject();
                            node.add(key, child);
                        }
                        node = child.getAsJsonObject();
                    }
                    String last = path.get(path.size() - 1);
                    // A removed child can leave an empty parent object in the file, while Firebase
                    // keeps no empty nodes.
                    if (json == null) node.remove(last);
                    else node.add(last, json);
                }
                save(root);
            }
            return null;
        });
    }

    private JsonObject read() throws IOException {
        if (!file.exists()) return new JsonObject();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonElement tree = JsonParser.parseReader(in);
            return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        }
    }

    private void save(JsonObject root) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            gson.toJson(root, out);
        }
        if (!tmp.renameTo(file)) throw new IOException("Can't replace " + file);
    }
}
