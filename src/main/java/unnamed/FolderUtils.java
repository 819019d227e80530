package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The Pictures sub-folder that saved images go to.
 */
public class FolderUtils {
    public static final String FOLDER_NAME = "Photo Blender";

    public static void createFolder(String name) {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).mkdirs();
    }
}
