-- Tables of database test_dev_bjp2p.
CREATE TABLE IF NOT EXISTS t_sms_log (
	msg_id VARCHAR(64),
	mobile VARCHAR(32),
	content VARCHAR(2000),
	submsg_count INT,
	send_time DATETIME,
	submit_state INT
);

CREATE TABLE IF NOT EXISTS t_mail_log (
	msg_id VARCHAR(64),
	to_email VARCHAR(255),
	subject VARCHAR(255),
	content TEXT,
	send_time DATETIME,
	submit_state INT
);
