package app.fleet.view;

/**
 * Marks the member editing of OrgMemberContract.
 */
public interface OrgMemberActions {
}
