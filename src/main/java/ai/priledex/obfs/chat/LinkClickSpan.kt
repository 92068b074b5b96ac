/*
 * A clickable span that passes its URLSpan's url, together with the links view, to
 * TextViewWithClickableLinks.openLink when tapped.
 */
package ai.priledex.obfs.chat

import ai.priledex.ui.view.TextViewWithClickableLinks
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class LinkClickSpan(
    private val links: TextViewWithClickableLinks,
    private val urlSpan: URLSpan,
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        TextViewWithClickableLinks.openLink(links, urlSpan.url)
    }
}
