package ai.priledex.chat.sections;

import ai.priledex.obfs.model.ChatMessage;
import ai.priledex.obfs.model2.ChatItem;

import java.util.List;

/**
 * Expands one ChatMessage into the list of ChatItem rows built from it.
 */
public interface ItemListProvider {
    List<ChatItem> listItems(ChatMessage root);
}
