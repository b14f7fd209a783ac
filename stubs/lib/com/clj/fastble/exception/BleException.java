// Stand-in for FastBle's BleException (plain stand-in): the reason a BLE operation failed.
package com.clj.fastble.exception;

public class BleException extends Exception {
    public BleException(String description) { super(description); }
}
