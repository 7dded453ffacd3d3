/*
 * Wraps a user item list as one object; the constructor keeps the given list reference, not a
 * copy.
 */
package app.model;

import com.pelnotro.vcars.api.carme.entity.UserItem;

import java.util.List;

public class UserListHolder {
    public List<UserItem> items;

    public UserListHolder(List<UserItem> items) {
        this.items = items;
    }

    public List<UserItem> getItems() {
        return items;
    }
}
