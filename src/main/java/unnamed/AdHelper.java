package unnamed;

/**
 * Held by the share screen; the ads themselves go through the ad SDKs.
 */
public class AdHelper {
}
