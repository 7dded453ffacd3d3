package app.contract;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;

import java.util.ArrayList;

/**
 * The located vehicles split into all, driving and not driving, and the group a tab shows.
 */
public interface PositionSplitContract extends BaseView {

    void showPositionGroups(ArrayList<PositionDetail> allPositions, ArrayList<PositionDetail> onlinePositions, ArrayList<PositionDetail> offlinePositions);

    void showPositionList(ArrayList<PositionDetail> positionDetails);
}
