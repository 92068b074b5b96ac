package ai.priledex.obfs.text

import java.util.Locale

/**
 * Plain text clean-up; the server addresses come from the interface's default methods.
 */
internal class DefaultStringTransformer : StringTransformer {
    override fun localize(input: String): String = input.lowercase(Locale.getDefault())

    override fun sanitize(input: String): String = input.trim()

    override fun format(text: String): String = text.trim().replace(Regex("\\s+"), " ")
}
