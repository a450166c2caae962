/*
 * Creates a producer through its implementation class, then replaces its broker list, topic and
 * publisher identity in one updateConf call.
 */
package com.lorravel.kafka.producer.test;

import com.lorravel.kafka.producer.impl.KafkaProducerToolImpl;
import com.lorravel.kafka.producer.inter.KafkaProducerTool;

public class Test {
	public static void main(String[] args) {
		KafkaProducerTool kafkaProducerTool = new KafkaProducerToolImpl();	
		kafkaProducerTool.updateConf("192.168.10.150,192.168.10.151", "555", "OC4_3344");
	}
}
