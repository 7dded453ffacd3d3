package app.lib.common.affair.page;

/**
 * Empty interface with no methods: the page type of the vehicle affair list fragments.
 */
public interface AffairListPage {
}
