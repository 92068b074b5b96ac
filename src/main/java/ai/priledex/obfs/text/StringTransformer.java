package ai.priledex.obfs.text;

/**
 * Three String-to-String steps; the interface does not fix an order among them.
 */
public interface StringTransformer {
    String localize(String input);

    String sanitize(String input);

    String format(String text);
}
