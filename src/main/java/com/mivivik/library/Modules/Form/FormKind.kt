/*
 * Ties each form type to a string tag and the validator function run for it, so a caller can
 * resolve a kind from its tag and invoke its validator.
 */
package com.mivivik.library.Modules.Form

import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.Core.entity.CancellationToken

enum class FormKind(val tag: String, val validator: (BindViewHolder, IAction, ActionWrapper, CancellationToken) -> Unit) {
    LOGIN("form_login", Validate::form_login),
    REGISTER("form_register", Validate::form_register),
    CONTACT("form_contact", Validate::form_contact),
    REMIND("form_remind", Validate::form_remind),
    REVIEW("form_review", Validate::form_review),
    ;

    companion object {
        /**
         * Returns null for an unknown tag; if two entries shared a tag, the first declared would
         * win.
         */
        fun findFormKindByTag(tag: String) : FormKind? {
            return values().firstOrNull { it.tag == tag }
        }
    }
}
