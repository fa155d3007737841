INSERT INTO positive_quotes VALUES (1, 'Caring is the essence of nursing.', 'Jean Watson');
INSERT INTO positive_quotes VALUES (2, 'Let us never consider ourselves finished nurses. We must be learning all of our lives.', 'Florence Nightingale');
INSERT INTO positive_quotes VALUES (3, 'Nurses dispense comfort, compassion and caring without even a prescription.', 'Val Saintsbury');
INSERT INTO positive_quotes VALUES (4, 'The character of the nurse is as important as the knowledge she possesses.', 'Carolyn Jarvis');
INSERT INTO updates VALUES (1, '01/10/2026', 'Added the lab values reference.');
INSERT INTO updates VALUES (2, '03/02/2026', 'Added the IV drip rate and infusion duration calculators.');
INSERT INTO updates VALUES (3, '06/15/2026', 'New mnemonics and care plans in Resources.');
