/*
 * Checks the configuration and failure paths against unresolvable hosts with no broker, so
 * connecting and both publish calls must return false; the asserts run only with -ea enabled.
 */
package com.lorravel.kafka.producer.impl;

public class KafkaProducerToolImplTest {
	
	public void testWithoutBroker() {
		KafkaProducerToolImpl tool = new KafkaProducerToolImpl();
		assert tool.updateConf("a.invalid,b.invalid", "t", "s");
		assert tool.getConfigProperties().getProperty("servers").equals("a.invalid:9092,b.invalid:9092");
		assert tool.getSourceId().equals("s");
		assert !tool.testConnect();
		assert !tool.publishMessage("m");
		assert !tool.publishPartitionedMessage("m", "k", "0");
	}
}
