/*
 * Publishes string messages to one Kafka topic through a single producer that is built lazily from
 * producerProperties plus the "servers" entry of configProperties. Every configuration change (the
 * setters and updateConf) closes the current producer first, so the next send or testConnect
 * builds a new one with the new settings. Each send blocks until the broker answers, and the
 * result is reported as a boolean rather than an exception.
 */
package com.lorravel.kafka.producer.impl;

import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;

import com.lorravel.kafka.producer.inter.KafkaProducerTool;

public class KafkaProducerToolImpl implements KafkaProducerTool {
	
	private Properties producerProperties = new Properties();
	private Properties configProperties = new Properties();
	private KafkaProducer<String, String> producer;
	
	public boolean publishMessage(String message, String key) {
		return publishPartitionedMessage(message, key, null);
	}
	
	public boolean publishMessage(String message) {
		// The key falls back to the configured sourceId, which is null if it was never set.
		return publishMessage(message, getSourceId());
	}
	
	public boolean publishPartitionedMessage(String message, String key, String partition) {
		try {
			// get() blocks until the send is acknowledged or fails; a null partition lets Kafka
			// choose one from the key, and a non-numeric partition throws NumberFormatException,
			// which yields false.
			producer().send(new ProducerRecord<>(configProperties.getProperty("topic"), partition == null ? null : Integer.valueOf(partition), key, message)).get();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Same as publishMessage(message, key): no explicit partition is passed.
	 */
	public boolean publishPartitionedMessage(String message, String key) {
		return publishMessage(message, key);
	}
	
	public void setProducerProperties(Properties properties) {
		close();
		producerProperties = properties;
	}
	
	public Properties getProducerProperties() {
		return producerProperties;
	}
	
	public void setConfigProperties(Properties properties) {
		close();
		configProperties = properties;
	}
	
	public Properties getConfigProperties() {
		return configProperties;
	}
	
	public String getSourceId() {
		return configProperties.getProperty("sourceId");
	}
	
	public boolean testConnect() {
		try {
			// Any failure, such as a metadata timeout, is reported as false.
			return !producer().partitionsFor(configProperties.getProperty("topic")).isEmpty();
		} catch (Exception e) {
			return false;
		}
	}
	
	public boolean updateConf(String servers, String topic, String sourceId) {
		close();
		// Appends port 9092 to each comma-separated host, e.g. "a,b" becomes "a:9092,b:9092".
		configProperties.setProperty("servers", servers.replaceAll("[^,]+", "$0:9092"));
		configProperties.setProperty("topic", topic);
		configProperties.setProperty("sourceId", sourceId);
		return true;
	}
	
	/**
	 * Synchronized so concurrent callers share one instance; servers are read only here, so later
	 * changes apply only after close().
	 */
	private synchronized KafkaProducer<String, String> producer() {
		if (producer == null) {
			// Writes into the same Properties object passed to setProducerProperties.
			producerProperties.put("bootstrap.servers", configProperties.getProperty("servers"));
			producer = new KafkaProducer<>(producerProperties, new StringSerializer(), new StringSerializer());
		}
		return producer;
	}
	
	private synchronized void close() {
		if (producer != null) {
			producer.close();
			producer = null;
		}
	}
}
