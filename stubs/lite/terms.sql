INSERT INTO prefix (prefix_sort, prefix_order, prefix_def, prefix_term) VALUES
    ('a', 1, 'Without, absence of (e.g. apnea: absence of breathing).', 'a-'),
    ('brady', 2, 'Slow (e.g. bradycardia: slow heart rate).', 'brady-'),
    ('cardio', 3, 'Heart (e.g. cardiology: study of the heart).', 'cardio-'),
    ('dys', 4, 'Difficult, painful or abnormal (e.g. dysphagia: difficulty swallowing).', 'dys-'),
    ('hemo', 5, 'Blood (e.g. hemoptysis: coughing up blood).', 'hemo-'),
    ('hyper', 6, 'Above, excessive (e.g. hypertension: high blood pressure).', 'hyper-'),
    ('hypo', 7, 'Below, deficient (e.g. hypoglycemia: low blood sugar).', 'hypo-'),
    ('nephro', 8, 'Kidney (e.g. nephrotoxic: harmful to the kidneys).', 'nephro-'),
    ('tachy', 9, 'Fast (e.g. tachypnea: rapid breathing).', 'tachy-'),
    ('neo', 10, 'New (e.g. neonate: a newborn infant).', 'neo-');

INSERT INTO suffix (suffix_order, suffix_sort, suffix_term, suffix_def) VALUES
    (1, '-algia', '-algia', 'Pain (e.g. myalgia: muscle pain).'),
    (2, '-ectomy', '-ectomy', 'Surgical removal (e.g. appendectomy: removal of the appendix).'),
    (3, '-emia', '-emia', 'Condition of the blood (e.g. anemia: lack of red cells or hemoglobin).'),
    (4, '-itis', '-itis', 'Inflammation (e.g. arthritis: inflammation of a joint).'),
    (5, '-ology', '-ology', 'Study of (e.g. hematology: study of the blood).'),
    (6, '-otomy', '-otomy', 'Cutting into, incision (e.g. tracheotomy: incision into the trachea).'),
    (7, '-plasty', '-plasty', 'Surgical repair (e.g. angioplasty: repair of a blood vessel).'),
    (8, '-pnea', '-pnea', 'Breathing (e.g. dyspnea: difficult breathing).'),
    (9, '-scopy', '-scopy', 'Visual examination (e.g. endoscopy: looking inside the body with a scope).'),
    (10, '-uria', '-uria', 'Condition of the urine (e.g. hematuria: blood in the urine).'),
    (11, '-cyte', '-cyte', 'Cell (e.g. leukocyte: white blood cell).');

INSERT INTO video_skills (_id, name, link) VALUES
    (1, 'Hand Hygiene', 'q7Rk2XbT0mA'),
    (2, 'Measuring Blood Pressure', 'Zp4Lw9cHs3E'),
    (3, 'Inserting a Urinary Catheter', 'b8Nf1VtQy6K'),
    (4, 'Giving an Intramuscular Injection', 'Jx3Ud7RmP2w'),
    (5, 'Donning and Doffing PPE', 'm5Tg0YcLk9B'),
    (6, 'Inserting a Nasogastric Tube', 'Hc2Wq8ZsN4v');
