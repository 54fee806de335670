package cdv.yongchuan.mobilestation.api;

/**
 * A reply whose data is one object; the same shape as Abs.
 */
public class AbsObject<T> extends Abs<T> {
}
