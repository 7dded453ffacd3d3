package main.contract;

/**
 * description: 系统升级
 */
public interface UpgradePresenterContract {
}
