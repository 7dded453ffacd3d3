/*
 * Groups configuration constants for the electronic dog feature. KeyType holds string keys for
 * play type, speed and GPS, and MessageType holds distinct handler message codes 0 to 5. Code that
 * tells messages apart by these values relies on each code being unique. Interface members are
 * implicitly public, static and final, so the explicit modifiers change nothing.
 */
package com.pelnotro.vcars.compat.lib.map.entity;

/**
 * <p>Title: 电子狗配置参数定义</p>
 * <p>Description: 电子狗配置参数定义</p>
 */
public interface EdogConfig {
    /**
     * 广播内容
     */
    interface KeyType {
        /**
         * 播放内容
         */
        public static final String EDOG_PLAYTYPE = "playtype";
        /**
         * 车速
         */
        public static final String EDOG_SPEED = "speed";
        
        public static final String EDOG_GPS = "gps";
    }

    /**
     * Handler消息类型定义
     */
    interface MessageType {
        /**
         * 获取绑定成功信息
         */
        public static final int EDOG_MSG_BINDSUCC = 0x00;
        /**
         * 获取当前车辆GPS车速
         */
        public static final int EDOG_MSG_SPEED = 0x01;
        /**
         * 获取电子狗日志
         */
        public static final int EDOG_MSG_GPS = 0x02;

        /**
         * 获取电子狗日志
         */
        public static final int EDOG_MSG_PLAYTYPE = 0x03;
        
        /**
         * 收到启动电子狗广播
         */
        public static final int EDOG_MSG_STARTGPS = 0x04;
        
        /**
         * 收到停止电子狗广播
         */
        public static final int EDOG_MSG_STOPGPS = 0x05;
    }
}
