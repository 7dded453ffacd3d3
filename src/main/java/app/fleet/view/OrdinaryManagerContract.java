/*
 * Declares the model calls for listing an organisation's ordinary managers by its id and for
 * adding or removing one manager, each as an Observable.
 */
package app.fleet.view;

import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import io.reactivex.Observable;

/**
 * Model side of an organisation's ordinary managers.
 */
public interface OrdinaryManagerContract {

    Observable<ManagerInfo[]> getOrdinaryManagers(String organizationId);

    Observable<Boolean> deleteOrdinaryManager(ManagerInfo manager);

    Observable<Boolean> addOrdinaryManager(ManagerInfo manager);
}
