/*
 * How much of an author's name is shown: none, first, full.
 */
package ai.priledex.obfs.model

enum class NameFormat { NONE, FIRST_NAME, FULL_NAME }
