package ai.priledex.chat.sections;

import ai.priledex.obfs.model.ConversationState;
import ai.priledex.obfs.model2.ChatItem;

import java.util.List;

/**
 * Expands one ConversationState into the list of ChatItem rows built from it.
 */
public interface ItemListProvider {
    List<ChatItem> listItems(ConversationState root);
}
