package com.lorravel.kafka.producer.inter;

import java.util.Properties;

public interface KafkaProducerTool {
	
	/**
	 * Keyed variant; the keyless overload below may use the source id as key instead.
	 */
	boolean publishMessage(String message, String key);
	
	//发布消息  不指定key  默认平均分 到各个分区  或 以sourceId为key 进行分区
	boolean publishMessage(String message);
	
	//发布消息  同一个key 到同一个分区
	boolean publishPartitionedMessage(String message,String key,String partition);
	boolean publishPartitionedMessage(String message,String key);
	
	//设置kafka客户端默认属性,默认 独立的生产者客户端  包扩特殊的生产者属性
	void setProducerProperties(Properties properties);
	Properties getProducerProperties();
	
	//设置kafka 公共 属性 ，配置文件中读取可以为空，一般生产者只需配置 广播地址，主题名称 ，分发侧id(此id代表 需要接入大数据平台的 唯一标识)
	void setConfigProperties(Properties properties);
	Properties getConfigProperties();

	/**
	 * Publisher identity, set through the config properties or updateConf.
	 */
	String getSourceId();
	
	boolean testConnect();
	
	/**
	 * 更新配置
	 * @param servers 新广播地址
	 * @param topic 新主题
	 * @param sourceId 新发布者身份
	 */
	boolean updateConf(String servers, String topic, String sourceId);
}
