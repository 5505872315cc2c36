package com.ai.xuyan.lib_net.base;

import java.io.Serializable;

/**
 * Base of beans handed between screens as Serializable extras.
 */
public class Basebean implements Serializable {
}
