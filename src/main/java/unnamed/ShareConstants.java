package unnamed;

/**
 * Text put beside a shared picture.
 */
public class ShareConstants {
    public static String shareText = "Made with Photo Blender";
}
