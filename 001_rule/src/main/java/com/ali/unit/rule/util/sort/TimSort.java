package com.ali.unit.rule.util.sort;

/**
 * Package-private generic class with no members beyond its implicit constructor.
 */
class TimSort<T> {

}
