/*
 * Message template kinds; constants use UpperCamel case, unlike the other enums here.
 */
package ai.priledex.obfs.model;

public enum TemplateType {
    CarouselTemplate,
    ImageTemplate,
    VideoTemplate,
    PersistentButtonsTemplate,
    UrlButtonTemplate,
    InlineText
}
