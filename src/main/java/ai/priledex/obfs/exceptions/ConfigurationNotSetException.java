/*
 * Checked exception with a fixed message telling callers to set the configuration first.
 */
package ai.priledex.obfs.exceptions;

public final class ConfigurationNotSetException extends Exception {

    public ConfigurationNotSetException() {
        super("Configuration not set! Set configuration by calling Priledex.setConfiguration()");
    }
}
