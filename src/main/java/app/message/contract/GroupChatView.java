/*
 * Declares no members of its own; it only extends BaseListView.
 */
package app.message.contract;

import c.l.a.g.fence.contract.BaseListView;

public interface GroupChatView extends BaseListView {
}
