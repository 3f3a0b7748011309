package com.jalrodex.nciic.bean;

/**
 * 返回结果中的INPUT元素，即核查的输入，本系统不读取其内容
 */
public class NciicCheckResponseInfoInput {

}
