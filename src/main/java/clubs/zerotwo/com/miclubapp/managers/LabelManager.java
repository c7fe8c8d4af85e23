/*
 * Writes the labels text as UTF-8 into a private file and replaces the earlier contents each time;
 * one eagerly built instance serves all callers.
 */
package clubs.zerotwo.com.miclubapp.managers;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the app's labels: the last labels reply of club.php, in one file of the app's files folder.
 */
public class LabelManager {

    public static final String FILE_NAME = "labels.json";

    private static final LabelManager INSTANCE = new LabelManager();

    public static LabelManager getInstance() {
        return INSTANCE;
    }

    public void saveFile(Context context, String labels) throws IOException {
        // try-with-resources closes the stream even when write fails, and the IOException reaches
        // the caller.
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(labels.getBytes(StandardCharsets.UTF_8));
        }
    }
}
