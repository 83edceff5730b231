package com.lorroro.zxbb.ui.router;

/**
 * Declares no members; the class is empty.
 */
public class JsonServiceImpl { }
