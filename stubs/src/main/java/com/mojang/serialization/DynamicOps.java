// Stand-in for DataFixerUpper's DynamicOps: how a Codec builds and reads one tree format.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T emptyMap();
    T createNumeric(Number n);
    T createString(String s);
    T createMap(java.util.Map<String, T> map);
    DataResult<T> get(T input, String key);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
}
