/*
 * Searches an organization tree depth-first, in child order. It finds either the node whose users
 * include a given user id or the node with a given id, and returns the first match or null. One
 * shared instance is handed out through a nested holder class.
 */
package app.organization;

import android.support.annotation.NonNull;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;

/**
 *  条件查找机构
 */

public class OrganizationFinder {
    public static class InstanceHolder{
        /**
         * Created when InstanceHolder is first initialized, which the JVM does at most once.
         */
        public static final OrganizationFinder INSTANCE = new OrganizationFinder();

        public static OrganizationFinder getInstance() {
            return INSTANCE;
        }
    }
    public static OrganizationFinder getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * A node's own users are checked before its children, so a user listed in both a parent and a
     * child resolves to the parent.
     */
    public OrganizationItem findByUserId(@NonNull OrganizationItem organization,@NonNull String userId) {
        UserItem[] userItems = organization.users;
        if (userItems != null){
            for (UserItem item : userItems){
                if (item.userid.equals(userId))
                    return organization;
            }
        }
        OrganizationItem[] children = organization.children;
        if (children != null && children.length > 0){
            int i=0,len=children.length;
            while (i<len){
                OrganizationItem item = findByUserId(children[i],userId);
                if (item != null)
                    return item;
                i++;
            }
        }
        return null;
    }

    public OrganizationItem findById(@NonNull OrganizationItem organization,String id) {
        if (organization.id.equals(id))
            return organization;
        OrganizationItem[] children = organization.children;
        if (children != null && children.length > 0){
            int i=0,len=children.length;
            while (i<len){
                OrganizationItem item = findById(children[i],id);
                if (item != null)
                    return item;
                i++;
            }
        }
        return null;
    }



}
