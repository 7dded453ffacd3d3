/*
 * Gives a persisted object its numeric id through getId.
 */
package app.db;

/**
 * 定义数据库持久操作接口
 */

public interface Identifiable {
    long getId();
}
