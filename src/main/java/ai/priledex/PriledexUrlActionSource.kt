/*
 * Names the message elements a URL action can come from.
 */
package ai.priledex

enum class PriledexUrlActionSource {
  CarouselTemplate,
  ImageTemplate,
  VideoTemplate,
  PersistentButtonsTemplate,
  UrlButtonTemplate,
  InlineText,
}
