package ai.priledex.obfs.label;

/**
 * Supplies a string value to its consumers.
 */
public interface LabelProvider {

  /**
   * @return the string value.
   */
    String getLabel();
}
