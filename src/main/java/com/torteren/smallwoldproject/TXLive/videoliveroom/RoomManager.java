/*
 * Keeps an in-memory registry of room numbers for each room type and reports create and destroy
 * results through ActionCallback. createRoom fails with ERROR_ROOM_ID_EXIT when the number is
 * already registered for that type. destroyRoom fails with ERROR_ROOM_NOT_EXIST when it is not
 * registered. The map is guarded by its own lock, and callbacks run after the lock is released.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 房间登记表：按房间类型（如 "voiceRoom"）记下已创建的房间号。
 * 同一个房间号再次创建时回调 onFailed(-1301)，调用方按“房间已存在”处理。
 * 回调在调用线程里直接执行。
 */
public class RoomManager {

    public static final int ERROR_ROOM_ID_EXIT = -1301;
    public static final int ERROR_ROOM_NOT_EXIST = -1;

    private static RoomManager sInstance;
    /**
     * Maps a type to its room numbers, so the same number may exist under two types; a null type
     * is a key of its own.
     */
    private final Map<String, Set<Integer>> mRoomMap = new HashMap<>();

    public static synchronized RoomManager getInstance() {
        if (sInstance == null) {
            sInstance = new RoomManager();
        }
        return sInstance;
    }

    private RoomManager() {
    }

    public void createRoom(int roomId, String type, ActionCallback callback) {
        boolean added;
        synchronized (mRoomMap) {
            Set<Integer> rooms = mRoomMap.get(type);
            if (rooms == null) {
                rooms = new HashSet<>();
                mRoomMap.put(type, rooms);
            }
            // add returns false for a duplicate: createRoom(1001, "voiceRoom") called twice
            // succeeds and then fails with -1301.
            added = rooms.add(roomId);
        }
        // The registry is updated even when no callback is given.
        if (callback == null) {
            return;
        }
        if (added) {
            callback.onSuccess();
        } else {
            callback.onFailed(ERROR_ROOM_ID_EXIT, "房间已存在");
        }
    }

    public void destroyRoom(int roomId, String type, ActionCallback callback) {
        boolean removed;
        synchronized (mRoomMap) {
            Set<Integer> rooms = mRoomMap.get(type);
            // An unknown type and an unknown number both count as not found.
            removed = rooms != null && rooms.remove(roomId);
        }
        if (callback == null) {
            return;
        }
        if (removed) {
            callback.onSuccess();
        } else {
            callback.onFailed(ERROR_ROOM_NOT_EXIST, "房间不存在");
        }
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
