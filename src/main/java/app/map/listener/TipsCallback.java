/*
 * Receives input tips on success; onFailure carries no error details.
 */
package app.map.listener;

import com.amap.api.services.help.Tip;

import java.util.List;

public interface TipsCallback {
    void onSuccess(List<Tip> tipList);
    void onFailure();
}
