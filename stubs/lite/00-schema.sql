-- Stand-in for the app's downloaded reference database, lite.db (served to splash by the stub
-- file server). Column order follows DBAdapter's projections: its filtered queries use SELECT *
-- and read columns by index. The other scripts in this folder add the rows, area by area.
PRAGMA user_version = 22;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE positive_quotes (_id INTEGER PRIMARY KEY, quote TEXT, author TEXT);
CREATE TABLE updates (_id INTEGER PRIMARY KEY, date TEXT, content TEXT);
CREATE TABLE abbreviation (_id INTEGER PRIMARY KEY, abbreviation_term TEXT, abbreviation_def TEXT);
CREATE TABLE glossary (glossary_order INTEGER PRIMARY KEY, glossary_sort TEXT, glossary_term TEXT, glossary_def TEXT);
CREATE TABLE prefix (prefix_sort TEXT, prefix_order INTEGER, prefix_def TEXT, prefix_term TEXT);
CREATE TABLE suffix (suffix_order INTEGER PRIMARY KEY, suffix_sort TEXT, suffix_term TEXT, suffix_def TEXT);
CREATE TABLE dontcrush (_key INTEGER PRIMARY KEY, drugname TEXT, drugingredient TEXT, drugform TEXT, drugcomments TEXT);
CREATE TABLE lab (lab_order INTEGER PRIMARY KEY, lab_sort TEXT, lab_type TEXT, lab_value TEXT);
CREATE TABLE video_skills (_id INTEGER PRIMARY KEY, name TEXT, link TEXT);
CREATE TABLE mnemonics (id INTEGER PRIMARY KEY, name TEXT, "desc" TEXT, extra TEXT);
CREATE TABLE cp_med_diag (id INTEGER PRIMARY KEY, diagnosis TEXT, description TEXT, nursingdx TEXT, related_to TEXT,
    evidence TEXT, desired_outcomes TEXT, misc TEXT, interventions TEXT, rationales TEXT);
CREATE TABLE medcalc (medcalc_order INTEGER PRIMARY KEY, medcalc_sort TEXT, medcalc_question TEXT, medcalc_answer TEXT,
    medcalc_solution TEXT);
CREATE TABLE mini_drugs (_id INTEGER PRIMARY KEY, drug_brand TEXT, drug_generic TEXT, drug_use TEXT, drug_class TEXT,
    link TEXT);
