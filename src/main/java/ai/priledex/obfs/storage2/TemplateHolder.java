package ai.priledex.obfs.storage2;

import ai.priledex.obfs.model.Configuration2;

/**
 * Holds a Configuration2, read with getTemplate and replaced with setTemplate.
 */
public interface TemplateHolder {
    Configuration2 getTemplate();

    void setTemplate(Configuration2 configuration);
}
