/*
 * Optional user fields, each null until set. Every property has a private setter, so the set*_2
 * methods are the only writers, even from inside the constructor block.
 */
package ai.priledex

/**
 * Data about the user that the host app sends to the chat.
 */
class PriledexMetadata(block: PriledexMetadata.() -> Unit = {}) {
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var name: String? = null
        private set
    var locale: String? = null
        private set
    var timeZone: String? = null
        private set
    var phoneNumber: String? = null
        private set
    var email: String? = null
        private set

    // Each setter returns this, so calls chain; passing null clears the field.
    fun setFirstName_2(value: String?) = apply { firstName = value }
    fun setLastName_2(value: String?) = apply { lastName = value }
    fun setName_2(value: String?) = apply { name = value }
    fun setLocale_2(value: String?) = apply { locale = value }
    fun setTimeZone_2(value: String?) = apply { timeZone = value }
    fun setPhoneNumber_2(value: String?) = apply { phoneNumber = value }
    fun setEmail_2(value: String?) = apply { email = value }

    // Declared after the properties, so their null initializers run before block; if it were moved
    // above them, the values set in block would be reset to null.
    init {
        block()
    }
}
