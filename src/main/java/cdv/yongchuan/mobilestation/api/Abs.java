/*
 * Gson fills these public fields by name from each JSON reply.
 */
package cdv.yongchuan.mobilestation.api;

/**
 * The shop server's reply: status "1" on success, otherwise msg says why. data holds the payload.
 */
public class Abs<T> {
    public String status;
    public String msg;
    public T data;
}
