/*
 * Seven arrays of three keywords each, one per category; the tests expect dw, 蛇 狗 鱼, as the list
 * behind the second home tile.
 */
package com.fenrinix.utils;

/**
 * 首页七个分类按钮对应的梦境关键字
 */
public class Constants {
	public static final String[] rw = { "老师", "孩子", "父亲" }; // 人物
	public static final String[] dw = { "蛇", "狗", "鱼" }; // 动物
	public static final String[] wp = { "钱", "鞋", "镜子" }; // 物品
	public static final String[] zw = { "花", "树", "竹子" }; // 植物
	public static final String[] gs = { "鬼", "神仙", "佛" }; // 鬼神
	public static final String[] sh = { "结婚", "考试", "搬家" }; // 生活
	public static final String[] qt = { "下雨", "火", "掉牙" }; // 其他
}
