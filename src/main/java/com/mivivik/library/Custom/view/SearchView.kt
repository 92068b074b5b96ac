/*
 * Wraps a text field and a search icon. Each edit reports the whole current text to onChange.
 * Tapping the icon reports the text to onSearchClick and then hides the keyboard.
 */
package com.mivivik.library.Custom.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.mivivik.library.R
import com.google.android.material.textfield.TextInputEditText

class SearchView : FrameLayout, TextWatcher {

    var onChange: (String) -> Unit = {}

    var onSearchClick: (query: String?) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_search, this)

        val view = findViewById<TextInputEditText>(R.id.input)
        view.addTextChangedListener(this)

        findViewById<FrameLayout>(R.id.icon_container).setOnClickListener {
            onSearchClick(view.text?.toString())

            hideSoftKeyboard(view)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is skipped, so onChange only ever receives non-null text.
        s?.toString()?.let(onChange)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    fun hideSoftKeyboard(input: TextInputEditText) {
        // When the field has no focus the keyboard is left as it is. Otherwise the field's window
        // token tells the input manager which window's keyboard to close.
        if (!input.isFocused)
            return

        val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(input.windowToken, 0)
    }
}
