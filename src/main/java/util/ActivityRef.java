package util;

/**
 * Marks a holder of one activity.
 */
public interface ActivityRef {
}
